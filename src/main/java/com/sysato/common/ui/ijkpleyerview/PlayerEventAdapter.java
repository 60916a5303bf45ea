package com.sysato.common.ui.ijkpleyerview;

import tv.danmaku.ijk.media.player.d_2;

/**
 * Abstract, so subclasses supply the callback bodies. No methods are declared here.
 */
public abstract class PlayerEventAdapter implements d_2.a_2, d_2.b_2, d_2.c, d_2.d, d_2.e, d_2.f, d_2.h {}
