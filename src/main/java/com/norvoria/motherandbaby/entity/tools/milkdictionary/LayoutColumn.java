/*
 * Describes one layout module: ids, a column count and type codes, a name, a link and image
 * sources, an article id, and a list of ModuleColumn entries. It sits between MilkDictionaryMain,
 * which holds a list of these, and ModuleColumn, which holds ColumnArticle lists, so parceling a
 * MilkDictionaryMain walks all three levels. The list is written before article_id even though
 * article_id is declared earlier, and reading must follow the write order, not the declaration
 * order.
 */
package com.norvoria.motherandbaby.entity.tools.milkdictionary;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class LayoutColumn implements Parcelable {

    private long module_id;
    private int column_number;
    private String module_name;
    private int column_type;
    private int layout_type;
    private int page_type;
    private String link;
    private String cover_images_src;
    private String images_src;
    private long article_id;
    /**
     * Starts empty, but unparceling replaces it with whatever createTypedArrayList returns for the
     * written list.
     */
    private List<ModuleColumn> module_column = new ArrayList<>();

    public long getModule_id() {
        return module_id;
    }

    public void setModule_id(long module_id) {
        this.module_id = module_id;
    }

    public int getColumn_number() {
        return column_number;
    }

    public void setColumn_number(int column_number) {
        this.column_number = column_number;
    }

    public String getModule_name() {
        return module_name;
    }

    public void setModule_name(String module_name) {
        this.module_name = module_name;
    }

    public int getColumn_type() {
        return column_type;
    }

    public void setColumn_type(int column_type) {
        this.column_type = column_type;
    }

    public int getLayout_type() {
        return layout_type;
    }

    public void setLayout_type(int layout_type) {
        this.layout_type = layout_type;
    }

    public int getPage_type() {
        return page_type;
    }

    public void setPage_type(int page_type) {
        this.page_type = page_type;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getCover_images_src() {
        return cover_images_src;
    }

    public void setCover_images_src(String cover_images_src) {
        this.cover_images_src = cover_images_src;
    }

    public String getImages_src() {
        return images_src;
    }

    public void setImages_src(String images_src) {
        this.images_src = images_src;
    }

    public long getArticle_id() {
        return article_id;
    }

    public void setArticle_id(long article_id) {
        this.article_id = article_id;
    }

    public List<ModuleColumn> getModule_column() {
        return module_column;
    }

    public void setModule_column(List<ModuleColumn> module_column) {
        this.module_column = module_column;
    }


    protected LayoutColumn(Parcel in) {
        module_id = in.readLong();
        column_number = in.readInt();
        module_name = in.readString();
        column_type = in.readInt();
        layout_type = in.readInt();
        page_type = in.readInt();
        link = in.readString();
        cover_images_src = in.readString();
        images_src = in.readString();
        // createTypedArrayList reads a count and then calls ModuleColumn.CREATOR that many times.
        // A null list written by writeTypedList comes back as null rather than as the empty
        // default, so code reading module_column after unparceling should not assume a non-null
        // list.
        module_column = in.createTypedArrayList(ModuleColumn.CREATOR);
        // Read after the list because writeToParcel writes it after the list. Moving this read up
        // would treat list data as the id.
        article_id = in.readLong();
    }

    public static final Creator<LayoutColumn> CREATOR = new Creator<LayoutColumn>() {
        @Override
        public LayoutColumn createFromParcel(Parcel in) {
            return new LayoutColumn(in);
        }

        @Override
        public LayoutColumn[] newArray(int size) {
            return new LayoutColumn[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(module_id);
        dest.writeInt(column_number);
        dest.writeString(module_name);
        dest.writeInt(column_type);
        dest.writeInt(layout_type);
        dest.writeInt(page_type);
        dest.writeString(link);
        dest.writeString(cover_images_src);
        dest.writeString(images_src);
        // writeTypedList writes the size and then each element through ModuleColumn.writeToParcel,
        // so every nested column and its articles are flattened here.
        dest.writeTypedList(module_column);
        dest.writeLong(article_id);
    }
}
