/*
 * Abstract base implementing all seven ijkplayer IMediaPlayer listener interfaces, so one subclass
 * object can be registered for every player event.
 */
package com.sysato.common.ui.ijkpleyerview;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public abstract class PlayerEventAdapter implements IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnErrorListener, IMediaPlayer.OnInfoListener, IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnSeekCompleteListener, IMediaPlayer.OnVideoSizeChangedListener {}
