/*
 * Recursively walks a file tree, turns each file whose path ends with one of the given suffixes
 * into a Music entry read with MediaMetadataRetriever, and also starts or cancels the sleep timer
 * with a toast. Entries pile up in one static list that every call adds to and returns, and
 * nothing here clears it, so scanning the same tree twice lists each file twice.
 */
package com.norvoria.motherandbaby.music;

import android.content.Context;
import android.media.MediaMetadataRetriever;

import com.calvatra.framlib.util.ToastUtils;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.music.Music;
import com.norvoria.motherandbaby.music.service.SleepTimer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MusicUtils {//音乐的工具类



    /**
     * Every recursive call adds to and returns this same list, so callers hold a reference to the
     * shared list, not a copy.
     */
    public static List<Music> musicList = new ArrayList<>();
    /**
     * 递归方法扫描指定文件后缀的文件并且输出
     * @return 扫描到的音乐列表
     */
    public static List<Music> scanMusic(File file, String[] files) {
            //如果为文件夹，则递归向下进入这个文件夹
        if (file != null) {
            // A null file adds nothing and returns the list as it is.
            if (file.isDirectory()) {
                //listFiles可能返回null，需先判断
                File[] lists = file.listFiles();
                if (lists != null) {
                    for (int i = 0; i < lists.length; i++) {
                        scanMusic(lists[i], files);
                    }
                }
            } else {
                // 到达这里说明是文件，则判断是否符合
                String abPath = file.getAbsolutePath();
                // The loop does not stop at the first match, so a path matching two of the
                // suffixes is added once for each match.
                for (int i = 0; i < files.length; i++) {
                    if (abPath.endsWith(files[i])) {
                        MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();
                        Music music = new Music();
                        try {
                            metadataRetriever.setDataSource(abPath);
                            music.setAudio_src(abPath);
                            // 歌曲名称
                            metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
                            // The title comes from the file name without its extension; for
                            // example /music/a/song.mp3 gives "song".
                            String title = abPath.substring(abPath.lastIndexOf("/") + 1, abPath.lastIndexOf("."));
                            music.setTitle(title);
                            // 歌曲专辑
                            music.setArtist(metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM));
                            music.setArtist(metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST));
                            // The duration metadata is in milliseconds and is parsed as text; if
                            // it is missing or extraction fails, the exception is caught below.
                            music.setDuration(Long.parseLong(metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        //把对象数据实例存进集合
                        musicList.add(music);

                    }
                }
            }
        }
        return musicList;
    }

    /**
     * Minutes become milliseconds, for example 30 becomes 1,800,000; zero or a negative value is
     * passed on as well and shows the cancel toast instead.
     */
    public static void setSleepTimer(Context context, int minute) {
        SleepTimer.getInstance().start(minute * 60 * 1000);
        if (minute > 0) {
            ToastUtils.showToast(context.getString(R.string.timer_set, String.valueOf(minute)));
        } else {
            ToastUtils.showToastRes(R.string.timer_cancel);
        }
    }
}
