/*
 * The goods choice returned by GoodsNameActivity: one category name and code plus the
 * subcategories ticked under it. It and its nested SmallType are Serializable, so the whole object
 * can be put into an Intent extra.
 */
package com.lanvalor.wuche_shipper.home.send_goods.goods;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 选中的货物：一个大类和它下面选中的小类（至少一个）
 */
public class SelectGoodsBean implements Serializable {
    private String goodsTypeName;
    private String goodsTypeCode;
    /**
     * Starts empty and is never replaced; getSmallTypes hands out this same list, which
     * GoodsNameActivity.select edits in place.
     */
    private List<SmallType> smallTypes = new ArrayList<>();

    /**
     * Subcategories are added afterwards through getSmallTypes.
     */
    public SelectGoodsBean(String goodsTypeName, String goodsTypeCode) {
        this.goodsTypeName = goodsTypeName;
        this.goodsTypeCode = goodsTypeCode;
    }

    public String getGoodsTypeName() {
        return goodsTypeName;
    }

    public String getGoodsTypeCode() {
        return goodsTypeCode;
    }

    public List<SmallType> getSmallTypes() {
        return smallTypes;
    }

    /**
     * Static nested and Serializable, since the outer list is serialized together with the bean.
     */
    public static class SmallType implements Serializable {
        private String smallTypeName;
        private String smallTypeCode;

        public SmallType(String smallTypeName, String smallTypeCode) {
            this.smallTypeName = smallTypeName;
            this.smallTypeCode = smallTypeCode;
        }

        public String getSmallTypeName() {
            return smallTypeName;
        }

        public String getSmallTypeCode() {
            return smallTypeCode;
        }
    }
}
