/*
 * Holds one menu entry: display text, an Iconics IIcon and an int id, all public fields with
 * accessors that read and write them directly.
 */
package com.galrolor.dorbedex.Model;

import com.mikepenz.iconics.typeface.IIcon;

public class MenuModel {
    public IIcon icon;
    public int id;
    public String text;

    // Declared as void methods, not constructors
    public void MenuModel(String text, IIcon icon, int id) {
        this.id = id;
        this.text = text;
        this.icon = icon;
    }

    public void MenuModel(){

    }

    /**
     * Accessor names are all lowercase after get and set, so callers must write geticon(), getid()
     * and gettext().
     */
    public IIcon geticon() {
        return icon;
    }

    public int getid() {
        return id;
    }

    public String gettext() {
        return text;
    }

    public void seticon(IIcon icon) {
        this.icon = icon;
    }

    public void setid(int id) {
        this.id = id;
    }

    public void settext(String text) {
        this.text = text;
    }


}
