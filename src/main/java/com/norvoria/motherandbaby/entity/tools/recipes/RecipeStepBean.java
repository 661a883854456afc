/*
 * Describes one cooking step (an id, an image path and the step text) for a recipe's step list,
 * and is Parcelable so it can travel inside RecipesBean. The no-argument constructor leaves
 * step_id at 0 and both strings null.
 */
package com.norvoria.motherandbaby.entity.tools.recipes;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 步骤实体类
 */

public class RecipeStepBean implements Parcelable {
    private long step_id;//步骤id
    private String images_src;//步骤图谱
    private String content;//步骤内容

    public String getContent() {
        return content;
    }

    public String getImages_src() {
        return images_src;
    }

    public long getStep_id() {
        return step_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImages_src(String images_src) {
        this.images_src = images_src;
    }

    public void setStep_id(long step_id) {
        this.step_id = step_id;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as long, image path, text, and the Parcel constructor reads the same sequence.
        // Since both later values are strings, a mismatch would silently swap the image and the
        // text.
        dest.writeLong(this.step_id);
        dest.writeString(this.images_src);
        dest.writeString(this.content);
    }

    public RecipeStepBean() {
    }

    protected RecipeStepBean(Parcel in) {
        this.step_id = in.readLong();
        this.images_src = in.readString();
        this.content = in.readString();
    }

    public static final Parcelable.Creator<RecipeStepBean> CREATOR = new Parcelable.Creator<RecipeStepBean>() {
        @Override
        public RecipeStepBean createFromParcel(Parcel source) {
            return new RecipeStepBean(source);
        }

        @Override
        public RecipeStepBean[] newArray(int size) {
            return new RecipeStepBean[size];
        }
    };
}
