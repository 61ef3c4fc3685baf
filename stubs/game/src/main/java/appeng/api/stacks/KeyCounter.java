// Stand-in for AE2's KeyCounter: amounts by key.
package appeng.api.stacks;

import java.util.LinkedHashMap;

public class KeyCounter extends LinkedHashMap<AEKey, Long> {
}
