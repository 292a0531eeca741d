/*
 * Maps the agg-class reply: a status and a list of level-1 categories, each with an id, name,
 * banner, jump type and jump value, and its nested sub classes with name, icon and their own jump
 * pair. The fields have no setters here, so they are set by whatever builds these objects from the
 * reply.
 */
package com.galbemex.shoppingguide.page.index.category.bean;

import java.util.List;

/**
 * The answer to home/agg-class: the level-1 categories with their banner and sub classes.
 */
public class ResponseCategoryPro {

    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int cid;
        private String name;
        /**
         * Paired with jump_value; in CategoryLevel2Fragment a sub-category cell uses its jump
         * value as a search keyword.
         */
        private int jump_type;
        private String jump_value;
        private String banner;
        private List<SubClassBean> sub_class;

        public int getCid() {
            return cid;
        }

        public String getName() {
            return name;
        }

        public int getJump_type() {
            return jump_type;
        }

        public String getJump_value() {
            return jump_value;
        }

        public String getBanner() {
            return banner;
        }

        public List<SubClassBean> getSub_class() {
            return sub_class;
        }

        public static class SubClassBean {
            private String name;
            private String icon;
            /**
             * The sub class's own jump pair, separate from its parent category's pair.
             */
            private int jump_type;
            private String jump_value;

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }

            public int getJump_type() {
                return jump_type;
            }

            public String getJump_value() {
                return jump_value;
            }
        }
    }
}
