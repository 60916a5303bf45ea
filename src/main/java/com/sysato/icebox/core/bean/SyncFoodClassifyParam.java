/*
 * The list is the only part that can be read back; typeLevel and every entry field are write-only,
 * filled in through setters before the object is serialized as the request body.
 */
package com.sysato.icebox.core.bean;

import java.util.List;

/**
 * Body of apis/p/fridge/good/type/sync: the type level and the custom classifies to upload.
 */
public class SyncFoodClassifyParam {

    private int typeLevel;
    private List<GoodTypeParamListBean> goodTypeParamList;

    public void setTypeLevel(int typeLevel) {
        this.typeLevel = typeLevel;
    }

    public List<GoodTypeParamListBean> getGoodTypeParamList() {
        return goodTypeParamList;
    }

    public void setGoodTypeParamList(List<GoodTypeParamListBean> goodTypeParamList) {
        this.goodTypeParamList = goodTypeParamList;
    }

    /**
     * Write-only entry: each field is set through a setter and none is read back in this class.
     */
    public static class GoodTypeParamListBean {
        private String appLocalId;
        private String localParentId;
        private String typeImg;
        private String typeName;
        private int validPeriod;

        public void setAppLocalId(String appLocalId) {
            this.appLocalId = appLocalId;
        }

        public void setLocalParentId(String localParentId) {
            this.localParentId = localParentId;
        }

        public void setTypeImg(String typeImg) {
            this.typeImg = typeImg;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public void setValidPeriod(int validPeriod) {
            this.validPeriod = validPeriod;
        }
    }
}
