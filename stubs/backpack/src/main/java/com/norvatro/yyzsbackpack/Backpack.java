// Stand-in for the backpack mod's main class: its logger.
package com.norvatro.yyzsbackpack;

import com.mojang.logging.LogUtils;

import org.slf4j.Logger;

public class Backpack {
    public static final Logger LOGGER = LogUtils.getLogger();
}
