/*
 * Profile response read by EditUserActivity.showUserEditView. That method loads portrait into the
 * circular head image and copies nick, sex, birth, edu and careers straight into their text views.
 */
package com.evritro.qmt.entity.result;

public class UserInfoResult extends BaseResult {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private String portrait;
        private String nick;
        /**
         * sex and birth are strings. EditUserActivity submits sex as one of its two dialog labels
         * and birth as a zero-padded year-month-day string.
         */
        private String sex;
        private String birth;
        private String edu;
        /**
         * Named careers to match the key EditUserActivity uses when it sets a job.
         */
        private String careers;

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getBirth() {
            return birth;
        }

        public void setBirth(String birth) {
            this.birth = birth;
        }

        public String getEdu() {
            return edu;
        }

        public void setEdu(String edu) {
            this.edu = edu;
        }

        public String getCareers() {
            return careers;
        }

        public void setCareers(String careers) {
            this.careers = careers;
        }
    }
}
