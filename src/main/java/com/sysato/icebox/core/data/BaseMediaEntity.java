/*
 * Abstract base for parcelable media items that hold a path, a URL, a name and a selection flag.
 * Each subclass reports its kind through getMediaType as one of MediaType2's values, and parceling
 * writes and reads the three strings in one fixed order.
 */
package com.sysato.icebox.core.data;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class BaseMediaEntity implements Parcelable {

    protected String path;
    protected String url;
    protected String name;

    /***
     * 判断文件是否已经被选中
     */
    public Boolean selected = false;


    public BaseMediaEntity(){

    }


    protected enum MediaType2{
        IMAGE, VIDEO
    }

    public void setSelected(Boolean selected){
        this.selected = selected;
    }

    public BaseMediaEntity(String path, String url) {
        this.path = path;
        this.url = url;
    }

    public void setPath(String path){
        this.path = path;
    }

    public String getPath(){
        return path;
    }

    public void setUrl(String url){
        this.url = url;
    }

    public String getUrl(){
        return url;
    }

    public void setName(String name){
        this.name = name;
    }

    public String getName(){
        return this.name;
    }

    public abstract MediaType2 getMediaType();

    @Override
    public int describeContents() {
        return 0;
    }

    public Boolean getSelected(){
        return selected;
    }

    @Override
    public void writeToParcel(Parcel out, int args) {
        // Only path, url and name go into the parcel, in this order, and the Parcel constructor
        // must read them back in the same order. selected is not written, so an entity rebuilt
        // from a parcel starts unselected.
        out.writeString(path);
        out.writeString(url);
        out.writeString(name);
    }


    public BaseMediaEntity (Parcel in){
        this.path = in.readString();
        this.url = in.readString();
        this.name = in.readString();
    }

}
