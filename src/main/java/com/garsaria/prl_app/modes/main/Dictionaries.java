/*
 * Groups the app's lookup option lists: five lists of Position entries and one list of TypeModel
 * entries. DictionariesDate converts one instance to Gson JSON for caching and parses it back, so
 * these field names act as JSON keys. Renaming a field means previously cached JSON no longer
 * fills it, and that list comes back null.
 */
package com.garsaria.prl_app.modes.main;

import java.util.List;

public class Dictionaries {
    private List<Position> position;
    private List<Position> paymentMode;
    private List<Position> sex;
    private List<Position> salesExperience;
    private List<TypeModel> typeModel;
    private List<Position> reportComplaints; // 举报信息

    public List<Position> getReportComplaints() {
        return reportComplaints;
    }

    public void setReportComplaints(List<Position> reportComplaints) {
        this.reportComplaints = reportComplaints;
    }

    public List<TypeModel> getTypeModel() {
        return typeModel;
    }

    public void setTypeModel(List<TypeModel> typeModel) {
        this.typeModel = typeModel;
    }

    public List<Position> getPosition() {
        return position;
    }

    public void setPosition(List<Position> position) {
        this.position = position;
    }

    public List<Position> getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(List<Position> paymentMode) {
        this.paymentMode = paymentMode;
    }

    public List<Position> getSex() {
        return sex;
    }

    public void setSex(List<Position> sex) {
        this.sex = sex;
    }

    public List<Position> getSalesExperience() {
        return salesExperience;
    }

    public void setSalesExperience(List<Position> salesExperience) {
        this.salesExperience = salesExperience;
    }

}
