/*
 * Holds the name, icon URL and link of one site entry; Favori builds these from its tabloF rows,
 * and the adapters display the name and icon.
 */
package com.jalverix.allinone.allsocialnetworks;

public class ItemEnSon {
    String nameK,iconK,linkK;
    public ItemEnSon (String name, String icon, String link) {
        this.nameK = name;
        this.iconK = icon;
        this.linkK = link;
    }
    public String getname () {
        return nameK;
    }
    public String geticon () {
        return iconK;
    }
    public String getlink () {
        return linkK;
    }
}
