// Stand-in for AndroidAutoSize's AutoSizeConfig: the screen-adaptation settings (measure against the whole
// device size, adapt by width). Adaptation needs a design size in the manifest, which this app does not
// declare, so the settings are only kept.
package me.jessyan.autosize;

public class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();
    private boolean useDeviceSize, baseOnWidth = true;

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public AutoSizeConfig setUseDeviceSize(boolean useDeviceSize) {
        this.useDeviceSize = useDeviceSize;
        return this;
    }

    public AutoSizeConfig setBaseOnWidth(boolean baseOnWidth) {
        this.baseOnWidth = baseOnWidth;
        return this;
    }

    public boolean isUseDeviceSize() {
        return useDeviceSize;
    }

    public boolean isBaseOnWidth() {
        return baseOnWidth;
    }
}
