/*
 * Holds a full recipe: ids, name, summary, description, cover image, time used, ingredient and
 * step lists, counters for views, praises, favourites and comments, tips, a local selection flag,
 * int flags and a RecipesMember with user details. It is Parcelable: writeToParcel and the Parcel
 * constructor walk all twenty fields in one fixed order. The lists are delegated to
 * Material.CREATOR and RecipeStepBean.CREATOR, and the member to its own Parcelable code. The
 * public constructor sets only three fields, so everything else arrives through the setters.
 */
package com.norvoria.motherandbaby.entity.tools.recipes;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 食谱
 */
public class RecipesBean implements Parcelable {
    private long recipe_id;//食谱id
    private long category_id;//分类id
    private String recipe_name;//菜名
    private String summary;//简介
    private String introduction;//描述
    private String images_src;//食谱封面
    private String situation;
    private String used_time;//用时
    /**
     * Both lists start empty, so a bean built by the three-argument constructor returns empty
     * lists, not null, from getMaterial and getStep. The Parcel constructor replaces them.
     */
    private List<Material> material = new ArrayList<>();//用料
    private List<RecipeStepBean> step = new ArrayList<>();//步骤
    private int view_count;//浏览量
    private int praise_count;//赞量
    private int favorite_count;//收藏量
    private int comment_count;//评论量
    private String tips;//小贴士
    /**
     * Unlike the 0/1 int flags below, this is a real boolean, and writeToParcel stores it as a
     * single byte.
     */
    private boolean isSelect;//是否选中

    private int praise_flag;//是否点赞：0/1 否/是
    private int pieces_count;//几份
    private int action_flag;//是否选择食谱  0/1  否/是
    private RecipesMember member;//用户详情

    public int getAction_flag() {
        return action_flag;
    }

    public void setAction_flag(int action_flag) {
        this.action_flag = action_flag;
    }

    public RecipesMember getMember() {
        return member;
    }

    public void setMember(RecipesMember member) {
        this.member = member;
    }

    public int getPieces_count() {
        return pieces_count;
    }

    public void setPieces_count(int pieces_count) {
        this.pieces_count = pieces_count;
    }

    public int getPraise_flag() {
        return praise_flag;
    }

    public void setPraise_flag(int praise_flag) {
        this.praise_flag = praise_flag;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Sets only name, introduction and cover image (the first step of adding a recipe). Ids and
     * counts stay 0, the other strings and member stay null, and both lists stay empty.
     */
    public RecipesBean(String recipe_name, String introduction, String images_src) {
        this.recipe_name = recipe_name;
        this.introduction = introduction;
        this.images_src = images_src;
    }

    public String getUsed_time() {
        return used_time;
    }

    public void setUsed_time(String used_time) {
        this.used_time = used_time;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getTips() {
        return tips;
    }

    public int getView_count() {
        return view_count;
    }

    public void setView_count(int view_count) {
        this.view_count = view_count;
    }

    public int getPraise_count() {
        return praise_count;
    }

    public void setPraise_count(int praise_count) {
        this.praise_count = praise_count;
    }

    public int getFavorite_count() {
        return favorite_count;
    }

    public void setFavorite_count(int favorite_count) {
        this.favorite_count = favorite_count;
    }

    public int getComment_count() {
        return comment_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public long getRecipe_id() {
        return recipe_id;
    }

    public void setRecipe_id(long recipe_id) {
        this.recipe_id = recipe_id;
    }

    public long getCategory_id() {
        return category_id;
    }

    public void setCategory_id(long category_id) {
        this.category_id = category_id;
    }

    public String getRecipe_name() {
        return recipe_name;
    }

    public void setRecipe_name(String recipe_name) {
        this.recipe_name = recipe_name;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getImages_src() {
        return images_src;
    }

    public void setImages_src(String images_src) {
        this.images_src = images_src;
    }

    public String getSituation() {
        return situation;
    }

    public void setSituation(String situation) {
        this.situation = situation;
    }

    public List<Material> getMaterial() {
        return material;
    }

    /**
     * Replaces the list reference itself. Passing null makes getMaterial return null, and
     * writeTypedList then writes a null marker for it.
     */
    public void setMaterial(List<Material> material) {
        this.material = material;
    }

    public List<RecipeStepBean> getStep() {
        return step;
    }

    public void setStep(List<RecipeStepBean> step) {
        this.step = step;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here defines the Parcel layout: two longs, six strings, two lists, four
        // ints, tips, the selection byte, three ints, then member. The constructor below reads the
        // identical sequence, so adding a field means inserting the write and the read at the same
        // position on both sides.
        dest.writeLong(this.recipe_id);
        dest.writeLong(this.category_id);
        dest.writeString(this.recipe_name);
        dest.writeString(this.summary);
        dest.writeString(this.introduction);
        dest.writeString(this.images_src);
        dest.writeString(this.situation);
        dest.writeString(this.used_time);
        dest.writeTypedList(this.material);
        dest.writeTypedList(this.step);
        dest.writeInt(this.view_count);
        dest.writeInt(this.praise_count);
        dest.writeInt(this.favorite_count);
        dest.writeInt(this.comment_count);
        dest.writeString(this.tips);
        // The boolean is stored as a byte: true becomes 1 and false becomes 0, and any non-zero
        // byte reads back as true.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        dest.writeInt(this.praise_flag);
        dest.writeInt(this.pieces_count);
        dest.writeInt(this.action_flag);
        // writeParcelable records the member's class name before its contents, so a null member is
        // allowed and comes back as null. The flags value is passed on unchanged.
        dest.writeParcelable(this.member, flags);
    }

    protected RecipesBean(Parcel in) {
        this.recipe_id = in.readLong();
        this.category_id = in.readLong();
        this.recipe_name = in.readString();
        this.summary = in.readString();
        this.introduction = in.readString();
        this.images_src = in.readString();
        this.situation = in.readString();
        this.used_time = in.readString();
        // A null list written by writeTypedList comes back as null rather than as an empty list.
        this.material = in.createTypedArrayList(Material.CREATOR);
        this.step = in.createTypedArrayList(RecipeStepBean.CREATOR);
        this.view_count = in.readInt();
        this.praise_count = in.readInt();
        this.favorite_count = in.readInt();
        this.comment_count = in.readInt();
        this.tips = in.readString();
        // Mirrors the byte written for isSelect: 1 gives true and 0 gives false.
        this.isSelect = in.readByte() != 0;
        this.praise_flag = in.readInt();
        this.pieces_count = in.readInt();
        this.action_flag = in.readInt();
        // RecipesMember's class loader is passed so that the class name written by writeParcelable
        // can be resolved when the Parcel is read.
        this.member = in.readParcelable(RecipesMember.class.getClassLoader());
    }

    public static final Creator<RecipesBean> CREATOR = new Creator<RecipesBean>() {
        @Override
        public RecipesBean createFromParcel(Parcel source) {
            return new RecipesBean(source);
        }

        @Override
        public RecipesBean[] newArray(int size) {
            return new RecipesBean[size];
        }
    };
}
