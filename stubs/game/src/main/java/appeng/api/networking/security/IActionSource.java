// Stand-in for AE2's IActionSource: who causes a storage operation.
package appeng.api.networking.security;

public interface IActionSource {
}
