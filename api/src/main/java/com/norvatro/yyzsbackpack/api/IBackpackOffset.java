package com.norvatro.yyzsbackpack.api;

/**
 * 一个屏幕接口，提供背包界面相对默认位置的偏移
 * A screen interface, giving the backpack's offset from its default place on that screen
 */
public interface IBackpackOffset {
    int yyzsbackpack$getBackpackOffsetX();

    int yyzsbackpack$getBackpackOffsetY();
}
