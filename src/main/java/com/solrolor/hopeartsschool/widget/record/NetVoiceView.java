/*
 * A compound view that plays a remote audio file with a play/pause button, a spinning loading
 * ring, a seek bar and elapsed and total time labels. The caller sets the url and the duration. A
 * tap on play first downloads the file into audio storage under a name built from the url, then
 * prepares a MediaPlayer, and later taps toggle pause and resume. While the player plays, a
 * background runnable polls its position every 100 ms and posts it to the seek bar and time label
 * on the UI thread. The runVoide flag and the mediaPlayer field are shared with that thread, and
 * pause, completion, reset and destory clear the flag to stop the polling.
 */
package com.solrolor.hopeartsschool.widget.record;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.utils.DateUtil;
import com.solrolor.www.lib.app.ThreadExecutor;
import com.solrolor.www.lib.tools.HString;
import com.solrolor.www.lib.tools.TipToast;
import com.solrolor.www.lib.tools.download.DownModel;
import com.solrolor.www.lib.tools.download.UDown;
import com.solrolor.www.lib.tools.download.UDownloadListener;
import com.solrolor.www.lib.tools.file.FileUtil;
import com.solrolor.www.lib.tools.storage.StorageType;

import java.io.IOException;

public class NetVoiceView extends RelativeLayout {
    @Bind(R.id.playRing)
    ImageView playRing;
    @Bind(R.id.playPause)
    ImageView playPause;
    @Bind(R.id.musicProgress)
    SeekBar musicProgress;
    @Bind(R.id.time)
    TextView time;
    @Bind(R.id.allTime)
    TextView allTime;

    /**
     * While null, a tap on play shows a toast instead of downloading.
     */
    private String url = null;

    /**
     * Used as the seek bar maximum and compared with the player's millisecond positions, so it is
     * expected in milliseconds.
     */
    long mDuration = 0;

    /**
     * Both fields are volatile because the polling runnable reads them on a worker thread while UI
     * callbacks change them.
     */
    volatile MediaPlayer mediaPlayer;
    volatile boolean runVoide = true;

    public NetVoiceView(Context context) {
        this(context, null);
    }

    public NetVoiceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NetVoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_net_voice, this, true);
        ButterKnife.bind(this);
        // The seek bar stays disabled until the player is prepared and playing.
        musicProgress.setEnabled(false);
        playPause.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                play();
            }
        });
        musicProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                // Progress is in the same milliseconds as the player, because the bar's max is
                // mDuration, so it can go straight to seekTo.
                mediaPlayer.seekTo(progress);
            }
        });
    }


    public void setUrl(String url) {
        this.url = url;
    }

    public void setDuration(long duration) {
        mDuration = duration;
        // Only sets the total-time label. The seek bar max is applied later, when playback is
        // prepared.
        allTime.setText(DateUtil.timeParse(duration));
    }

    private void loading() {
        playRing.setVisibility(VISIBLE);
        Animation circle_anim = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_anim);
        LinearInterpolator interpolator = new LinearInterpolator();  //设置匀速旋转
        circle_anim.setInterpolator(interpolator);
        if (circle_anim != null) {
            playRing.startAnimation(circle_anim);  //开始动画
        }
    }


    private void stopLoading() {
        playRing.setVisibility(INVISIBLE);
        playRing.clearAnimation();
    }

    DownModel downModel;

    /**
     * Built once and then reused. The file name is the MD5 of the url plus its extension, so one
     * url always maps to one local audio file.
     */
    private DownModel getDownModel() {
        if (downModel == null) {
            downModel = new DownModel.Builder().setFile(HString.makeMd5(url) + FileUtil.getExtensionName(url), StorageType.TYPE_AUDIO).setUrl(url).create();
        }
        return downModel;
    }

    // 下载音频
    public void downMusic() {

        // Every tap goes through the downloader and shows the ring until downSuccess, which hides
        // it and starts or toggles playback.
        final DownModel downModel = getDownModel();
        loading();
        UDown.start_single(downModel, new UDownloadListener() {
            @Override
            protected void downSuccess(final BaseDownloadTask task) {
                stopLoading();
                downAfterPlay(task, downModel);
            }

            @Override
            protected void downProgress(final int progress, BaseDownloadTask task) {
            }

            @Override
            protected void downPaused(BaseDownloadTask task) {
            }
        });

    }

    // 下载后播放
    private void downAfterPlay(BaseDownloadTask task, DownModel downModel) {

        // The first successful download creates and prepares the player. Later calls, while a
        // player exists, toggle between pause and resume.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            try {
                mediaPlayer.setDataSource(downModel.getFilePath());
                // Prepares synchronously. On IOException the player is released and nulled, so the
                // next tap tries again from scratch.
                mediaPlayer.prepare();
            } catch (IOException e) {
                e.printStackTrace();
                mediaPlayer.release();
                mediaPlayer = null;
                TipToast.shortTip("音频播放失败");
                return;
            }
            playPause.setEnabled(false);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                    musicProgress.setEnabled(true);
                    playPause.setEnabled(true);
                    playPause.setImageResource(R.mipmap.net_voice_pause);
                    // The bar maximum comes from the caller's mDuration, not from the player.
                    musicProgress.setMax((int) mDuration);
                    runVoide = true;
                    // Sets the flag before submitting the poller so its loop condition holds.
                    ThreadExecutor.getInstance().submit(run);
                }
            });
            mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                @Override
                public void onBufferingUpdate(MediaPlayer mp, int bufferingProgress) {
                    if (mediaPlayer != null) {
                        // Buffering arrives as a percent of the duration. Example: 40% of 90000 ms
                        // gives a secondary progress of 36000.
                        musicProgress.setSecondaryProgress((int) (bufferingProgress * mDuration * 0.01));
                    }
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Stops the polling loop and shows the play icon. The player is kept, so the
                    // next tap takes the resume branch.
                    runVoide = false;
                    playPause.setImageResource(R.mipmap.net_voice_play);
                }
            });
        } else {
            if (mediaPlayer.isPlaying()) {
                pause();
            } else {
                mediaPlayer.start();
                playPause.setImageResource(R.mipmap.net_voice_pause);
                runVoide = true;
                // Each resume submits a fresh poller, because the previous one exits when the flag
                // is cleared.
                ThreadExecutor.getInstance().submit(run);
            }
        }
    }

    private void play() {
        if (url == null) {
            TipToast.shortTip("url 为空不能播放");
        } else {
            downMusic();
        }
    }

    private Runnable run = new Runnable() {
        @Override
        public void run() {
            // The loop ends when the bar reaches its max, the flag is cleared, the player is gone
            // or its state rejects the position call. The context must be an Activity for the
            // UI-thread post below. With a 100 ms sleep, the bar updates about ten times a second.
            while (musicProgress.getProgress() < musicProgress.getMax() && runVoide) {
                // Copies the field once, so the null check and the position call use the same
                // player even if another thread clears the field.
                MediaPlayer player = mediaPlayer;
                if (player == null) {
                    break;
                }
                final int currentPosition;
                try {
                    currentPosition = player.getCurrentPosition();
                } catch (IllegalStateException e) {
                    break;
                }
                ((Activity) getContext()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        musicProgress.setProgress(currentPosition);
                        time.setText(DateUtil.timeParse(currentPosition));
                    }
                });
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Brings the view back to its idle state and frees the player. It clears the flag first, so a
     * running poller stops, and the next tap builds a new player.
     */
    public void reset() {
        playRing.setVisibility(VISIBLE);
        playPause.setImageResource(R.mipmap.net_voice_play);
        musicProgress.setEnabled(false);
        runVoide = false;
        time.setText("00:00");
        allTime.setText("00:00");
        musicProgress.setProgress(0);
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }


    /**
     * Like reset it stops polling and frees the player, but it also pauses any running download
     * and leaves the labels untouched.
     */
    public void destory() {
        runVoide = false;
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        if (downModel != null) {
            UDown.pause_single(downModel);
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = null;
    }

    public void pause() {
        // Does nothing unless the player is playing. Clearing the flag ends the polling loop until
        // playback resumes.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            runVoide = false;
            mediaPlayer.pause();
            playPause.setImageResource(R.mipmap.net_voice_play);
        }

    }
}
