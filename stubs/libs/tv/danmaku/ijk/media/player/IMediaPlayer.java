// Stand-in for ijkplayer's IMediaPlayer listener types. The app only names them (an unused abstract
// PlayerEventAdapter implements them) and there is no player here, so they carry no callbacks.
package tv.danmaku.ijk.media.player;

public interface IMediaPlayer {
    interface OnBufferingUpdateListener {
    }

    interface OnCompletionListener {
    }

    interface OnErrorListener {
    }

    interface OnInfoListener {
    }

    interface OnPreparedListener {
    }

    interface OnSeekCompleteListener {
    }

    interface OnVideoSizeChangedListener {
    }
}
