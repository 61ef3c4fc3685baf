// Stand-in for Tom's Storage's LimitedContainer.
package com.tom.storagemod.util;

public class LimitedContainer {
}
