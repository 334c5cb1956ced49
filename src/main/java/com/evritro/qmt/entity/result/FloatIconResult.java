/*
 * Response whose data carries an image string and a link string, both null until set. Data is a
 * static nested bean, so it can be created on its own without a FloatIconResult instance.
 */
package com.evritro.qmt.entity.result;

public class FloatIconResult extends BaseResult {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private String image;
        private String link;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
