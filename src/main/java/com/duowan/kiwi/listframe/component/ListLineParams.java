/*
 * Carries the five strings that describe where a list line appears. ListLineParamBuilder collects
 * them with chained setters, and build copies them into an immutable ListLineParams.
 */
package com.duowan.kiwi.listframe.component;

/**
 * Where a list line is shown (page, module, section, tag and extra info), handed to each
 * component when it binds.
 */
public class ListLineParams {

    public final String pageName;
    public final String moduleName;
    public final String sectionName;
    public final String tagName;
    public final String extraInfo;

    public ListLineParams(ListLineParamBuilder builder) {
        pageName = builder.pageName;
        moduleName = builder.moduleName;
        sectionName = builder.sectionName;
        tagName = builder.tagName;
        extraInfo = builder.extraInfo;
    }

    public static class ListLineParamBuilder {
        /**
         * Each field defaults to an empty string, so an unset one reaches components as "" rather
         * than null; a setter given null still stores null.
         */
        private String pageName = "";
        private String moduleName = "";
        private String sectionName = "";
        private String tagName = "";
        private String extraInfo = "";

        public ListLineParamBuilder setPageName(String pageName) {
            this.pageName = pageName;
            return this;
        }

        public ListLineParamBuilder setModuleName(String moduleName) {
            this.moduleName = moduleName;
            return this;
        }

        public ListLineParamBuilder setSectionName(String sectionName) {
            this.sectionName = sectionName;
            return this;
        }

        public ListLineParamBuilder setTagName(String tagName) {
            this.tagName = tagName;
            return this;
        }

        public ListLineParamBuilder setExtraInfo(String extraInfo) {
            this.extraInfo = extraInfo;
            return this;
        }

        /**
         * Each call makes a new ListLineParams, so the builder can be changed and built again
         * without affecting earlier results.
         */
        public ListLineParams build() {
            return new ListLineParams(this);
        }
    }
}
