/*
 * Response wrapper holding one distance value under "data", in kilometres or meters depending on
 * the request type.
 */
package com.lanvalor.wuche_shipper.home;

/**
 * 两地距离（按地址或按经纬度）
 */
public class DistanceBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        //距离：按地址为公里，按经纬度为米
        private double distance;

        public double getDistance() {
            return distance;
        }
    }
}
