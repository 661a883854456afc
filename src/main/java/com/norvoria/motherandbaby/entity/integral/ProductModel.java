/*
 * Holds the data for picking a product's specification: stock entries keyed by a combination code,
 * and the list of specification groups, each with its selectable values. Neither collection has a
 * setter. Both start empty, and callers fill and read them through the getters, which return the
 * live objects. A value's group id ties it back to its group. Its status is an int that defaults
 * to 0 and can be rewritten through setStatus.
 */
package com.norvoria.motherandbaby.entity.integral;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 规格选择用的商品模型：按规格组合编码（属性值 id 以 ":" 相连）存放的库存，和各规格组及其属性值
 */
public class ProductModel {
    /**
     * Key example: value ids 12 and 34 joined give "12:34".
     */
    private Map<String, BaseSkuModel> productStocks = new HashMap<>();
    private List<AttributesEntity> attributes = new ArrayList<>();

    public Map<String, BaseSkuModel> getProductStocks() {
        return productStocks;
    }

    public List<AttributesEntity> getAttributes() {
        return attributes;
    }

    /**
     * 一个规格组（如颜色、尺码）
     */
    public static class AttributesEntity {
        private String name;
        private List<AttributeMembersEntity> attributeMembers = new ArrayList<>();

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<AttributeMembersEntity> getAttributeMembers() {
            return attributeMembers;
        }

        /**
         * 规格组中的一个属性值。status：0 可选择，1 已选择，2 库存不足
         */
        public static class AttributeMembersEntity {
            private int attributeGroupId;
            private long attributeMemberId;
            private String name;
            private int status;

            /**
             * Status is not a constructor argument, so each new value starts at 0.
             */
            public AttributeMembersEntity(int attributeGroupId, long attributeMemberId, String name) {
                this.attributeGroupId = attributeGroupId;
                this.attributeMemberId = attributeMemberId;
                this.name = name;
            }

            public int getAttributeGroupId() {
                return attributeGroupId;
            }

            public long getAttributeMemberId() {
                return attributeMemberId;
            }

            public String getName() {
                return name;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
