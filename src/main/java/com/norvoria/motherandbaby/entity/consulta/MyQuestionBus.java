/*
 * Small mutable message that pairs an int type with select and edit flags; the two flags are
 * public and also have accessors, while type is reached only through getType and setType.
 */
package com.norvoria.motherandbaby.entity.consulta;

public class MyQuestionBus {

    private int type;
    public boolean isSelect;
    public boolean isEdit;

    public MyQuestionBus(int type, boolean isSelect, boolean isEdit) {
        this.type = type;
        this.isSelect = isSelect;
        this.isEdit = isEdit;
    }

    public int getType() {
        return type;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setType(int type) {
        this.type = type;
    }
}
