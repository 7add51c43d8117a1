package com.lanvalor.wuche_shipper.home.send_goods.designated_driver;

import java.util.List;

/**
 * 可指定的司机和车队（分页）
 */
public class DriverBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }
    }

    public static class RecordsBean {
        //司机为 partyCode，车队为 teamCode
        private String code;
        private String name;
        private String phone;
        //1:车队；0:司机
        private String isTeam;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getIsTeam() {
            return isTeam;
        }
    }
}
