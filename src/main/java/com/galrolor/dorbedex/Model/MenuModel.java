package com.galrolor.dorbedex.Model;

import session.UserSession;

/**
 * Only the implicit no-argument constructor exists. new MenuModel() starts with icon null, id 0
 * and text null until the setters run.
 */
public class MenuModel {
    public UserSession icon;
    public int id;
    public String text;

    // Declared as void methods, not constructors
    public void MenuModel(String text, UserSession icon, int id) {
        this.id = id;
        this.text = text;
        this.icon = icon;
    }

    public void MenuModel(){

    }

    public UserSession geticon() {
        return icon;
    }

    public int getid() {
        return id;
    }

    public String gettext() {
        return text;
    }

    public void seticon(UserSession icon) {
        this.icon = icon;
    }

    public void setid(int id) {
        this.id = id;
    }

    public void settext(String text) {
        this.text = text;
    }


}
