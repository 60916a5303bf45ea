/*
 * JSON body for syncShoppingList: the account plus the app's ShoppingListDetail items. The server
 * replies with ShoppingList groups rather than this type.
 */
package com.sysato.icebox.core.http.bean;

import com.sysato.icebox.core.bean.ShoppingListDetail;

import java.util.List;

public class HttpSyncShoppingList {
    private String account;
    private List<ShoppingListDetail> data;

    public HttpSyncShoppingList(){}

    public HttpSyncShoppingList(String account, List<ShoppingListDetail> data) {
        this.account = account;
        this.data = data;
    }

    public String getAccount() {
        return account;
    }

    public List<ShoppingListDetail> getData() {
        return data;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setData(List<ShoppingListDetail> data) {
        this.data = data;
    }
}
