// Stand-in for PictureSelector's picker screens (the vendor library is not available here): a
// plain activity, built in code. In "pick" mode it lists the image files (and, for ofAll, the
// video files) found in the device's pictures folder, lets the user tick them within the app's
// limits and returns the chosen ones as LocalMedia; "preview" shows given media one at a time and
// "video" plays a video.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class PictureSelectorActivity extends Activity {
    static final String EXTRA_MODE = "picture_mode";
    static final String EXTRA_THEME = "picture_theme";
    static final String EXTRA_MIME = "picture_mime";
    static final String EXTRA_MAX = "picture_max";
    static final String EXTRA_MIN = "picture_min";
    static final String EXTRA_MAX_VIDEO = "picture_max_video";
    static final String EXTRA_SELECTION_MODE = "picture_selection_mode";
    static final String EXTRA_MEDIA = "picture_media";
    static final String EXTRA_POSITION = "picture_position";
    static final String EXTRA_VIDEO = "picture_video";
    static final String MODE_PICK = "pick";
    static final String MODE_PREVIEW = "preview";
    static final String MODE_VIDEO = "video";

    private final List<LocalMedia> media = new ArrayList<>();
    private final List<LocalMedia> chosen = new ArrayList<>();
    private int max;
    private int min;
    private int maxVideo;
    private boolean single;
    private TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int theme = getIntent().getIntExtra(EXTRA_THEME, 0);
        if (theme != 0) {
            setTheme(theme);
        }
        super.onCreate(savedInstanceState);
        String mode = getIntent().getStringExtra(EXTRA_MODE);
        if (MODE_VIDEO.equals(mode)) {
            showVideo(getIntent().getStringExtra(EXTRA_VIDEO));
        } else if (MODE_PREVIEW.equals(mode)) {
            showPreview(given(), getIntent().getIntExtra(EXTRA_POSITION, 0));
        } else {
            showPicker();
        }
    }

    @SuppressWarnings("unchecked")
    private List<LocalMedia> given() {
        List<LocalMedia> list = (List<LocalMedia>) getIntent().getSerializableExtra(EXTRA_MEDIA);
        return list == null ? new ArrayList<LocalMedia>() : list;
    }

    private void showPicker() {
        max = getIntent().getIntExtra(EXTRA_MAX, 9);
        min = getIntent().getIntExtra(EXTRA_MIN, 0);
        maxVideo = getIntent().getIntExtra(EXTRA_MAX_VIDEO, 1);
        single = getIntent().getIntExtra(EXTRA_SELECTION_MODE, PictureConfig.MULTIPLE) == PictureConfig.SINGLE;
        boolean withVideo = getIntent().getIntExtra(EXTRA_MIME, PictureMimeType.ofImage()) == PictureMimeType.ofAll();

        List<File> files = new ArrayList<>();
        // This stub lists only the public Pictures folder and its subfolders by walking the file
        // system, whereas the library's picker queries MediaStore across all of the device's
        // albums.
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), withVideo, files);
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        // Media picked before stay ticked; ones no longer in the folder are listed first.
        for (LocalMedia m : given()) {
            if (m.getPath() != null) {
                chosen.add(m);
                if (!files.contains(new File(m.getPath()))) {
                    media.add(m);
                }
            }
        }
        for (File file : files) {
            LocalMedia m = find(chosen, file.getAbsolutePath());
            media.add(m != null ? m : toMedia(file));
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(12);
        bar.setPadding(pad, pad / 2, pad, pad / 2);
        bar.setBackgroundColor(Color.parseColor("#393A3E"));
        title = new TextView(this);
        title.setTextColor(Color.WHITE);
        bar.addView(title, new LinearLayout.LayoutParams(0, -2, 1));
        Button done = new Button(this);
        done.setText("确定");
        done.setVisibility(single ? View.GONE : View.VISIBLE);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chosen.size() < min) {
                    Toast.makeText(PictureSelectorActivity.this, "请至少选择" + min + "项", Toast.LENGTH_SHORT).show();
                    return;
                }
                finishWith(chosen);
            }
        });
        bar.addView(done);
        root.addView(bar);

        final ListView list = new ListView(this);
        final MediaAdapter adapter = new MediaAdapter();
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                toggle(media.get(position));
                adapter.notifyDataSetChanged();
            }
        });
        TextView empty = new TextView(this);
        empty.setText("图片文件夹中没有可选的文件");
        empty.setGravity(Gravity.CENTER);
        root.addView(list, new LinearLayout.LayoutParams(-1, 0, 1));
        root.addView(empty, new LinearLayout.LayoutParams(-1, 0, 1));
        list.setEmptyView(empty);
        setContentView(root);
        updateTitle();
    }

    private void toggle(LocalMedia m) {
        if (single) {
            List<LocalMedia> one = new ArrayList<>();
            one.add(m);
            finishWith(one);
            return;
        }
        if (chosen.remove(m)) {
            updateTitle();
            return;
        }
        if (chosen.size() >= max) {
            Toast.makeText(this, "最多只能选择" + max + "项", Toast.LENGTH_SHORT).show();
            return;
        }
        if (m.getMediaType() == 2) {
            int videos = 0;
            for (LocalMedia c : chosen) {
                videos += c.getMediaType() == 2 ? 1 : 0;
            }
            if (videos >= maxVideo) {
                Toast.makeText(this, "最多只能选择" + maxVideo + "个视频", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        chosen.add(m);
        updateTitle();
    }

    private void updateTitle() {
        title.setText(single ? "选择图片" : "已选 " + chosen.size() + "/" + max);
    }

    private void finishWith(List<LocalMedia> result) {
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_MEDIA, new ArrayList<>(result)));
        finish();
    }

    private static LocalMedia find(List<LocalMedia> list, String path) {
        for (LocalMedia m : list) {
            if (path.equals(m.getPath())) {
                return m;
            }
        }
        return null;
    }

    private static void collect(File dir, boolean withVideo, List<File> out) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                collect(file, withVideo, out);
            } else {
                String mime = mimeOf(file);
                // Files are judged by their extension alone. Videos are listed only for ofAll, so
                // ofVideo gives an image-only list here, unlike the library, where ofVideo lists
                // only videos.
                if (mime.startsWith("image/") || (withVideo && mime.startsWith("video/"))) {
                    out.add(file);
                }
            }
        }
    }

    private static String mimeOf(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String ext = dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.US);
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        if (mime == null) {
            switch (ext) {
                case "jpg":
                case "jpeg":
                    return "image/jpeg";
                case "png":
                    return "image/png";
                case "gif":
                    return "image/gif";
                case "webp":
                    return "image/webp";
                case "bmp":
                    return "image/bmp";
                case "mp4":
                    return "video/mp4";
                case "3gp":
                    return "video/3gpp";
                default:
                    return "";
            }
        }
        return mime;
    }

    private static LocalMedia toMedia(File file) {
        String mime = mimeOf(file);
        long duration = 0;
        if (mime.startsWith("video/")) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(file.getAbsolutePath());
                String d = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                duration = d == null ? 0 : Long.parseLong(d);
                retriever.release();
            } catch (Exception e) {
                duration = 0;
            }
        }
        return new LocalMedia(file.getAbsolutePath(), duration, mime.startsWith("video/") ? "video" : "image", mime);
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    private class MediaAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return media.size();
        }

        @Override
        public Object getItem(int position) {
            return media.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout row = (LinearLayout) convertView;
            if (row == null) {
                row = new LinearLayout(PictureSelectorActivity.this);
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setPadding(dp(12), dp(6), dp(12), dp(6));
                ImageView thumb = new ImageView(PictureSelectorActivity.this);
                thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
                thumb.setBackgroundColor(Color.parseColor("#DDDDDD"));
                row.addView(thumb, new LinearLayout.LayoutParams(dp(64), dp(64)));
                TextView name = new TextView(PictureSelectorActivity.this);
                name.setPadding(dp(12), 0, dp(12), 0);
                row.addView(name, new LinearLayout.LayoutParams(0, -2, 1));
                CheckBox check = new CheckBox(PictureSelectorActivity.this);
                check.setClickable(false);
                check.setFocusable(false);
                check.setVisibility(single ? View.GONE : View.VISIBLE);
                row.addView(check);
            }
            LocalMedia m = media.get(position);
            Glide.with(PictureSelectorActivity.this).load(m.getPath()).into((ImageView) row.getChildAt(0));
            ((TextView) row.getChildAt(1)).setText(new File(m.getPath()).getName());
            ((CheckBox) row.getChildAt(2)).setChecked(chosen.contains(m));
            return row;
        }
    }

    /**
     * Each page is a plain ImageView, so preview images can't be pinch-zoomed, unlike the
     * library's external preview, which shows them in a PhotoView.
     */
    private void showPreview(final List<LocalMedia> items, int position) {
        ViewPager pager = new ViewPager(this);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                final LocalMedia m = items.get(position);
                ImageView image = new ImageView(PictureSelectorActivity.this);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(PictureSelectorActivity.this).load(m.getPath()).into(image);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (m.getMediaType() == 2) {
                            PictureSelector.create(PictureSelectorActivity.this).externalPictureVideo(m.getPath());
                        } else {
                            finish();
                        }
                    }
                });
                container.addView(image, new ViewGroup.LayoutParams(-1, -1));
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(position, false);
        setContentView(pager);
    }

    private void showVideo(String url) {
        VideoView video = new VideoView(this);
        video.setMediaController(new MediaController(this));
        video.setVideoURI(Uri.parse(url));
        LinearLayout root = new LinearLayout(this);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(Color.BLACK);
        root.addView(video, new LinearLayout.LayoutParams(-1, -2));
        setContentView(root);
        video.start();
    }
}
