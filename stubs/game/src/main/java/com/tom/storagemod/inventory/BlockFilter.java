// Stand-in for Tom's Storage's BlockFilter.
package com.tom.storagemod.inventory;

public class BlockFilter {
}
