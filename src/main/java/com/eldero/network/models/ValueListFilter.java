package com.eldero.network.models;

import java.util.ArrayList;

/** The post list filter: attribute sections and the category and tag ids it was opened with. */
public class ValueListFilter {
    public ArrayList<AttributeValues> attributeList = new ArrayList<>();
    public ArrayList<String> categoriesList = new ArrayList<>();
    public ArrayList<String> tagList = new ArrayList<>();
    public boolean formCategory;
    public boolean formTags;

    public boolean isFormCategory() { return formCategory; }
    public boolean isFormTags() { return formTags; }

    /** A copy whose sections and lists can be edited without touching this filter. */
    public ValueListFilter deepCopy() {
        ValueListFilter copy = new ValueListFilter();
        for (AttributeValues section : attributeList) {
            AttributeValues sectionCopy = new AttributeValues();
            sectionCopy.setAId(section.getAId());
            sectionCopy.setALabel(section.getALabel());
            sectionCopy.setAttributeList(new ArrayList<>(section.getAttributeList()));
            sectionCopy.setSelectedAttributeList(new ArrayList<>(section.getSelectedAttributeList()));
            copy.attributeList.add(sectionCopy);
        }
        copy.categoriesList = new ArrayList<>(categoriesList);
        copy.tagList = new ArrayList<>(tagList);
        copy.formCategory = formCategory;
        copy.formTags = formTags;
        return copy;
    }
}
