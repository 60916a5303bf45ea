/*
 * Shows a blocking expiry reminder: a non-cancelable dialog drawn as a system window, a looping
 * alarm tone on the music stream whose volume ramps from silence to maximum over 15 seconds, a
 * screen wake lock, and a two-minute auto-close timer. show() starts all of these; either button
 * or the timer dismisses the dialog, and the single dismiss listener stops and releases the
 * player, cancels the ramp, restores the saved music volume and posts RemindDismissHolder. player,
 * volumeAnimator, previousVolume and timerSubscription are set by show() and torn down in
 * onDismiss.
 */
package com.sysato.icebox.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;

import com.peiqifresh.icebox.R;
import com.sysato.common.bus.RxBus;
import com.sysato.common.ui.dialog.CommonDialog;
import com.sysato.common.util.WakeLockUtils;
import com.sysato.icebox.core.holder.RemindDismissHolder;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class ExpirationRemindDialog {
    private Context context;
    private Dialog dialog;
    private MediaPlayer player;
    private AudioManager audioManager;
    /**
     * Written only when the music stream is not muted at show time; otherwise it keeps its earlier
     * value (0 before the first ramp), which onDismiss restores.
     */
    private int previousVolume;
    private ValueAnimator volumeAnimator;
    private final int timeoutMinutes = 2;
    private Disposable timerSubscription;

    @Inject
    public ExpirationRemindDialog(Context context) {
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Truncates the animated float, e.g. 7.9 sets volume 7, so the stream rises in whole steps.
     */
    private void applyAnimatedVolume(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) value, 0);
    }

    private void onDismiss(DialogInterface dialog) {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        if (volumeAnimator != null && volumeAnimator.isRunning()) {
            volumeAnimator.cancel();
        }
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, previousVolume, 0);
        RxBus.getInstance().post(new RemindDismissHolder());
        // Only cleared here; the button path disposes the timer first, and on the timeout path the
        // timer has already fired.
        timerSubscription = null;
    }

    private static void startPlayer(MediaPlayer mp) {
        mp.start();
    }

    /**
     * Both buttons act the same: cancel the timeout, dismiss (which triggers onDismiss) and
     * release the wake lock.
     */
    private void onButtonClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.bt_negative:
            case R.id.bt_positive: {
                if (timerSubscription != null) {
                    timerSubscription.dispose();
                }
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                WakeLockUtils.release();
            }
            break;
        }

    }

    /**
     * Does nothing when the dialog is already gone, so a late tick cannot release the wake lock
     * twice.
     */
    private void onTimeout(Long aLong) throws Exception {
        if (dialog.isShowing()) {
            dialog.dismiss();
            WakeLockUtils.release();
        }
    }

    /**
     * Skipped when music is muted, so a silenced stream stays silent; otherwise the stream is
     * zeroed and ramped linearly from 1 to max, e.g. max 15 gives 14 steps over 15000 ms, about
     * one step per second.
     */
    private void startVolumeRamp() {
        if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) != 0) {
            previousVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
            volumeAnimator = ValueAnimator.ofFloat(1, maxVolume);
            volumeAnimator.setInterpolator(new LinearInterpolator());
            volumeAnimator.setDuration(15000);
            volumeAnimator.addUpdateListener(animation -> applyAnimatedVolume(animation));
            volumeAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                }
            });
            volumeAnimator.start();
        }
    }

    /**
     * Fallback tone: plays the notification sound once, not looped, and is not stopped by
     * onDismiss.
     */
    private void playDefaultRingtone() {
        Uri defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Ringtone r = RingtoneManager.getRingtone(context, defaultUri);
        r.play();
    }

    public void show() {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        // A new view and dialog are built on each show, so no state from an earlier dismissed
        // dialog carries over.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_remind, null, false);
        view.findViewById(R.id.bt_negative).setOnClickListener(v -> onButtonClick(v));
        view.findViewById(R.id.bt_positive).setOnClickListener(v -> onButtonClick(v));
        dialog = new CommonDialog(context, (int) context.getResources().getDimension
                (R.dimen.expiration_remind_dialog_width), (int) context.getResources()
                .getDimension(R.dimen.expiration_remind_dialog_height));
        dialog.setContentView(view);
        dialog.setCancelable(false);
        // A system window type lets the dialog appear from a service context with no activity on
        // screen.
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ERROR);
        dialog.setOnDismissListener(dialog -> onDismiss(dialog));
        dialog.show();
        // The ramp runs before the player starts so the stream is already at zero when the tone
        // begins.
        startVolumeRamp();
        startRingtone();
        WakeLockUtils.acquireScreenWakeLock(context);
        // After two minutes onTimeout closes the dialog if the user has not.
        timerSubscription = Observable.timer(timeoutMinutes, TimeUnit.MINUTES).subscribe
                (aLong -> onTimeout(aLong));
    }

    /**
     * 循环播放铃声
     */
    public void startRingtone() {
        // Each call creates a fresh player; prepareAsync returns at once and playback begins in
        // the prepared callback, looping until onDismiss stops it.
        player = new MediaPlayer();
        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
        try {
            player.reset();
            player.setDataSource(context, uri);
            player.setLooping(true);
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.prepareAsync();
            player.setOnPreparedListener(mp -> startPlayer(mp));
        } catch (IOException e) {
            e.printStackTrace();
            player.release();
            player = null;
            playDefaultRingtone();
        }
    }
}
