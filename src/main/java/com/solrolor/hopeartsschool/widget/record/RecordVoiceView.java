/*
 * Two toggles drive the view: the record button switches on the recording flag between startRecord
 * and stopRecord, and the play bar switches on whether a MediaPlayer is held, between play and
 * stopPlay. startRecord sets mediaRecorder, filePath and startTime only once the recorder has
 * started, and stopRecord reads them back to work out the length and call the listener. While
 * recording, the tick runnable on a main-looper handler refreshes the elapsed time once a second.
 * startRecord first stops playback and hides the play bar, and detaching from the window ends both
 * recording and playback.
 */
package com.solrolor.hopeartsschool.widget.record;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.utils.DateUtil;
import com.solrolor.www.lib.tools.TipToast;
import com.solrolor.www.lib.tools.storage.StorageType;
import com.solrolor.www.lib.tools.storage.UStorage;

import java.io.IOException;

/**
 * Records a voice comment: a tap on the record button starts recording with the microphone into
 * a new file of the audio folder, a second tap stops it and hands the file and its length in
 * seconds to the listener. The last recording then shows as a bar that plays it back.
 */
public class RecordVoiceView extends LinearLayout {

    private TextView recordButton;
    private TextView recordTime;
    private View playLayout;
    private ImageView playIcon;
    private TextView recordLength;

    private RecordVoiceListener recordVoiceListener;
    private MediaRecorder mediaRecorder;
    private MediaPlayer mediaPlayer;
    private boolean recording;
    private long startTime;
    private String filePath;
    /**
     * Posts tick on the main thread; stopRecord removes it, which ends the once-a-second updates.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Shows the milliseconds elapsed since startTime through DateUtil.timeParse.
            recordTime.setText(DateUtil.timeParse(System.currentTimeMillis() - startTime));
            // Reposts itself every second until stopRecord removes it.
            handler.postDelayed(this, 1000);
        }
    };

    public RecordVoiceView(Context context) {
        this(context, null);
    }

    public RecordVoiceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordVoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates the children into this LinearLayout itself, so the findViewById calls below
        // find them.
        LayoutInflater.from(context).inflate(R.layout.widget_record_voice, this, true);
        recordButton = (TextView) findViewById(R.id.recordButton);
        recordTime = (TextView) findViewById(R.id.recordTime);
        playLayout = findViewById(R.id.playLayout);
        playIcon = (ImageView) findViewById(R.id.playIcon);
        recordLength = (TextView) findViewById(R.id.recordLength);
        // No recording exists yet, so the play bar stays hidden until a stopRecord gives a file.
        playLayout.setVisibility(GONE);
        recordButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recording) {
                    stopRecord();
                } else {
                    startRecord();
                }
            }
        });
        playLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A held player means playback is running; completion also clears it, so a later
                // tap plays again.
                if (mediaPlayer != null) {
                    stopPlay();
                } else {
                    play();
                }
            }
        });
    }

    public void setRecordVoiceListener(RecordVoiceListener recordVoiceListener) {
        this.recordVoiceListener = recordVoiceListener;
    }

    public boolean isRecoreing() {
        return recording;
    }

    private void startRecord() {
        stopPlay();
        // A new name per start from the current time, so each recording writes its own file.
        String path = UStorage.getWritePath("record_" + System.currentTimeMillis() + ".m4a", StorageType.TYPE_AUDIO);
        MediaRecorder recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(path);
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            // On failure the half-set recorder is released and no field has changed yet, so the
            // view keeps its previous state and recording stays false.
            recorder.release();
            TipToast.shortTip("无法录音，请检查录音权限");
            return;
        }
        // Set only after start succeeded, so mediaRecorder is non-null whenever recording is true,
        // which stopRecord relies on.
        mediaRecorder = recorder;
        filePath = path;
        recording = true;
        startTime = System.currentTimeMillis();
        recordButton.setText("停止录音");
        recordTime.setText(DateUtil.timeParse(0));
        recordTime.setVisibility(VISIBLE);
        playLayout.setVisibility(GONE);
        handler.postDelayed(tick, 1000);
    }

    private void stopRecord() {
        // Stops the time updates first, so none fires after the recording has ended.
        handler.removeCallbacks(tick);
        recording = false;
        try {
            // A throw here clears filePath, which the check below reads to skip the play bar and
            // the listener.
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            // Stopped too soon after starting: nothing was recorded.
            filePath = null;
        }
        // Released whether or not stop() succeeded, so the microphone is given back in both cases.
        mediaRecorder.release();
        mediaRecorder = null;
        recordButton.setText("重新录音");
        recordTime.setVisibility(GONE);
        if (filePath == null) {
            TipToast.shortTip("录音时间太短");
            return;
        }
        // Whole seconds, at least one.
        long length = Math.max(1, Math.round((System.currentTimeMillis() - startTime) / 1000d));
        // Formats the rounded seconds, not the raw time, so the bar and the listener show the same
        // length.
        String strLength = DateUtil.timeParse(length * 1000);
        recordLength.setText(strLength);
        playLayout.setVisibility(VISIBLE);
        if (recordVoiceListener != null) {
            recordVoiceListener.onFinishRecord(length, strLength, filePath);
        }
    }

    private void play() {
        MediaPlayer player = new MediaPlayer();
        try {
            // filePath is set here, since the bar is shown only after a recording that produced a
            // file.
            player.setDataSource(filePath);
            player.prepare();
        } catch (IOException | RuntimeException e) {
            player.release();
            TipToast.shortTip("无法播放录音");
            return;
        }
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stopPlay();
            }
        });
        // Held only once prepared, so after a failed attempt the bar's click sees null and tries
        // play again.
        mediaPlayer = player;
        player.start();
        playIcon.setImageResource(R.mipmap.net_voice_pause);
    }

    /**
     * Stops playing back the recording, if it plays.
     */
    public void stopPlay() {
        if (mediaPlayer != null) {
            // stop() only while playing; a player that has completed is just released.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Reset even with no player, so calls from startRecord or detach always leave the play
        // icon.
        playIcon.setImageResource(R.mipmap.net_voice_play);
    }

    @Override
    protected void onDetachedFromWindow() {
        // A running recording is stopped the normal way, so its tick is removed and a long-enough
        // one still reaches the listener.
        if (recording) {
            stopRecord();
        }
        stopPlay();
        super.onDetachedFromWindow();
    }

    public interface RecordVoiceListener {
        /**
         * @param length    seconds
         * @param strLength the length as "mm:ss"
         * @param filePath  the recorded file
         */
        void onFinishRecord(long length, String strLength, String filePath);
    }
}
