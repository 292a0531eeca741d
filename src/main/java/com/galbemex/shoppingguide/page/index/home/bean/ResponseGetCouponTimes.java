/*
 * Response envelope with a status code, paging fields (total, page, size), cac_id, server_time and
 * a nested data object. Its nested static classes mirror the nested JSON in the sample comment:
 * DataBean holds the total_saving list, and each TotalSavingBean carries a time and a coupon_num.
 */
package com.galbemex.shoppingguide.page.index.home.bean;

import java.util.List;

public class ResponseGetCouponTimes {


    /**
     * status : 0
     * total : 257536
     * page : 1
     * size : 5
     * cac_id : 03fc5149cbc2895b0f193a398a887f70
     * server_time : 1524643458422
     * data : {"total_saving":[{"time":1524643458387,"coupon_num":1}]}
     */

    private int status;
    private int total;
    private int page;
    private int size;
    private String cac_id;
    /**
     * A long is needed here because the sample value 1524643458422 exceeds the int maximum of
     * 2147483647.
     */
    private long server_time;
    /**
     * This is null until it is set. Callers must check it before calling getTotal_saving, which
     * can itself return null.
     */
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public int getTotal() {
        return total;
    }

    public int getPage() {
        return page;
    }

    public int getSize() {
        return size;
    }

    public String getCac_id() {
        return cac_id;
    }

    public long getServer_time() {
        return server_time;
    }

    public DataBean getData() {
        return data;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setCac_id(String cac_id) {
        this.cac_id = cac_id;
    }

    public void setServer_time(long server_time) {
        this.server_time = server_time;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Because this class is static, it can be instantiated on its own, without an enclosing
     * ResponseGetCouponTimes.
     */
    public static class DataBean {
        private List<TotalSavingBean> total_saving;

        public List<TotalSavingBean> getTotal_saving() {
            return total_saving;
        }

        public void setTotal_saving(List<TotalSavingBean> total_saving) {
            this.total_saving = total_saving;
        }

        public static class TotalSavingBean {
            /**
             * time : 1524643458387
             * coupon_num : 1
             */

            private long time;
            /**
             * Both entry fields are long and default to 0. The sample's time value, 1524643458387,
             * is too large for an int.
             */
            private long coupon_num;

            public long getCoupon_num() {
                return coupon_num;
            }

            public long getTime() {
                return time;
            }

            public void setCoupon_num(long coupon_num) {
                this.coupon_num = coupon_num;
            }

            public void setTime(long time) {
                this.time = time;
            }
        }
    }
}
