/*
 * Pairs a member's punch-card state with a list of Music items. It implements no Parcelable code,
 * and the music list starts empty until replaced by the setter.
 */
package com.norvoria.motherandbaby.entity.tools.punchcard;

import com.norvoria.motherandbaby.entity.music.Music;

import java.util.ArrayList;

public class PunchCardMusicBean {
    private PunchCardMemberBean member;
    private ArrayList<Music> music = new ArrayList<>();

    public PunchCardMemberBean getMember() {
        return member;
    }

    public ArrayList<Music> getMusic() {
        return music;
    }

    public void setMember(PunchCardMemberBean member) {
        this.member = member;
    }

    public void setMusic(ArrayList<Music> music) {
        this.music = music;
    }
}
