// Stand-in for Tom's Storage's level emitter block entity.
package com.tom.storagemod.block.entity;

public class LevelEmitterBlockEntity {
}
