/*
 * Holds one audio track's metadata and per-track status values, and carries it between Android
 * components as a Parcelable. Identity rests on music_id alone: equals and hashCode ignore every
 * other field, so a track can be found in lists and hash sets by its id even when its other values
 * differ. writeToParcel and the Parcel constructor write and read the same eighteen fields in one
 * fixed order, and that order is the only link between them.
 */
package com.norvoria.motherandbaby.entity.music;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

@SuppressLint("ParcelCreator")
public class Music implements Parcelable {
    /**
     * Starts at 0 for instances made with the no-argument constructor; the Parcel constructor
     * replaces it with the first value it reads.
     */
    private int type = 0;
    private long music_id;
    private String title;
    private String artist;
    private String image_src;
    private long albumId;
    private String lyric_src;
    private long duration;
    private String audio_src;
    private String description;
    private String filePath;

    private int file_size;
    private int favorite_flag;
    private int loadStatus;
    private int play_flag;
    private float currency;
    private int bonus;
    private int answer_falg;

    /**
     * Leaves every field at its default (type 0, music_id 0, references null), so two instances
     * built this way and not yet given an id compare equal.
     */
    public Music(){

    }


    @Override
    public boolean equals(@Nullable Object o) {
        // Also rejects null, because instanceof is false for null; instances of subclasses of
        // Music pass this test.
        if (!(o instanceof  Music)){
            return false;
        }
        Music music = (Music)o;
        // Only the id is compared, so two objects with the same music_id but a different title or
        // filePath are equal, and list lookups such as indexOf return the first track with that
        // id.
        return (this.music_id == music.music_id);
    }

    public long getAlbumId() {
        return this.albumId;
    }

    public int getAnswer_falg() {
        return this.answer_falg;
    }

    public String getArtist() {
        return this.artist;
    }

    public String getAudio_src() {
        return this.audio_src;
    }

    public int getBonus() {
        return this.bonus;
    }

    public float getCurrency() {
        return this.currency;
    }

    public String getDescription() {
        return this.description;
    }

    public long getDuration() {
        return this.duration;
    }

    public int getFavorite_flag() {
        return this.favorite_flag;
    }

    public String getFilePath() {
        return this.filePath;
    }

    public int getFile_size() {
        return this.file_size;
    }

    public String getImage_src() {
        return this.image_src;
    }

    public int getLoadStatus() {
        return this.loadStatus;
    }

    public String getLyric_src() {
        return this.lyric_src;
    }

    public long getMusic_id() {
        return this.music_id;
    }

    public int getPlay_flag() {
        return this.play_flag;
    }

    public String getTitle() {
        return this.title;
    }

    public int getType() {
        return this.type;
    }

    // Consistent with equals(), which compares music_id only
    @Override
    public int hashCode() {
        // Folds the high 32 bits of the id into the low 32, as Long.hashCode does; for music_id
        // 4294967298 (2^32 + 2), the high half 1 XOR the low half 2 gives 3.
        return (int) (this.music_id ^ (this.music_id >>> 32));
    }

    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

    public void setAnswer_falg(int answer_falg) {
        this.answer_falg = answer_falg;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public void setAudio_src(String audio_src) {
        this.audio_src = audio_src;
    }

    public void setBonus(int bonus) {
        this.bonus = bonus;
    }

    public void setCurrency(float currency) {
        this.currency = currency;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setFavorite_flag(int favorite_flag) {
        this.favorite_flag = favorite_flag;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFile_size(int file_size) {
        this.file_size = file_size;
    }

    public void setImage_src(String image_src) {
        this.image_src = image_src;
    }

    public void setLoadStatus(int loadStatus) {
        this.loadStatus = loadStatus;
    }

    public void setLyric_src(String lyric_src) {
        this.lyric_src = lyric_src;
    }

    public void setMusic_id(long music_id) {
        this.music_id = music_id;
    }

    public void setPlay_flag(int play_flag) {
        this.play_flag = play_flag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order and the types here must match the Parcel constructor exactly; reordering or
        // adding a field in only one of the two shifts every later read, and reading a long where
        // an int was written misaligns all that follows.
        dest.writeInt(this.type);
        dest.writeLong(this.music_id);
        dest.writeString(this.title);
        dest.writeString(this.artist);
        dest.writeString(this.image_src);
        dest.writeLong(this.albumId);
        dest.writeString(this.lyric_src);
        dest.writeLong(this.duration);
        dest.writeString(this.audio_src);
        dest.writeString(this.description);
        dest.writeString(this.filePath);
        dest.writeInt(this.file_size);
        dest.writeInt(this.favorite_flag);
        dest.writeInt(this.loadStatus);
        dest.writeInt(this.play_flag);
        dest.writeFloat(this.currency);
        dest.writeInt(this.bonus);
        dest.writeInt(this.answer_falg);
    }

    /**
     * Reads the fields in the order writeToParcel wrote them; a string written as null comes back
     * as null.
     */
    protected Music(Parcel in) {
        this.type = in.readInt();
        this.music_id = in.readLong();
        this.title = in.readString();
        this.artist = in.readString();
        this.image_src = in.readString();
        this.albumId = in.readLong();
        this.lyric_src = in.readString();
        this.duration = in.readLong();
        this.audio_src = in.readString();
        this.description = in.readString();
        this.filePath = in.readString();
        this.file_size = in.readInt();
        this.favorite_flag = in.readInt();
        this.loadStatus = in.readInt();
        this.play_flag = in.readInt();
        this.currency = in.readFloat();
        this.bonus = in.readInt();
        this.answer_falg = in.readInt();
    }

    /**
     * Android finds this static field by name to rebuild Music objects, and arrays of them, from a
     * Parcel.
     */
    public static final Parcelable.Creator<Music> CREATOR = new Parcelable.Creator<Music>() {
        @Override
        public Music createFromParcel(Parcel source) {
            return new Music(source);
        }

        @Override
        public Music[] newArray(int size) {
            return new Music[size];
        }
    };
}
