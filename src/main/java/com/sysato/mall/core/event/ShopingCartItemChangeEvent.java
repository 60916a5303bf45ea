/*
 * Carries two independent boolean flags naming the source of a cart item-count change: the main
 * screen or the shopping cart screen. Both may be true or both false, and the setters can change
 * them after construction.
 */
package com.sysato.mall.core.event;

/**购物车中 itemcount 改变的事件
 */
public class ShopingCartItemChangeEvent {
    private boolean triggeredFromMainInterface; //主界面触发
    private boolean triggeredFromShoppingCartActivity; //购物车界面触发

    /**
     * Leaves both flags at the boolean default, false, so the event names no source until a setter
     * is called.
     */
    public ShopingCartItemChangeEvent() {
    }

    /**
     * The first argument is the main-screen flag and the second the cart-screen flag.
     */
    public ShopingCartItemChangeEvent(boolean triggeredFromMainInterface,
                                      boolean triggeredFromShoppingCartActivity) {
        this.triggeredFromMainInterface = triggeredFromMainInterface;
        this.triggeredFromShoppingCartActivity = triggeredFromShoppingCartActivity;
    }

    public void setTriggeredFromMainInterface(boolean triggeredFromMainInterface) {
        this.triggeredFromMainInterface = triggeredFromMainInterface;
    }

    public boolean isTriggeredFromMainInterface() {
        return triggeredFromMainInterface;
    }

    public void setTriggeredFromShoppingCartActivity(
            boolean triggeredFromShoppingCartActivity) {
        this.triggeredFromShoppingCartActivity = triggeredFromShoppingCartActivity;
    }

    public boolean isTriggeredFromShoppingCartActivity() {
        return triggeredFromShoppingCartActivity;
    }

    @Override
    public String toString() {
        return "ShopingCartItemChangeEvent{" +
                "triggeredFromMainInterface=" + triggeredFromMainInterface +
                ", triggeredFromShoppingCartActivity=" + triggeredFromShoppingCartActivity +
                '}';
    }
}
