package com.galvovik.wienzufuss.settings.faq;

public interface FaqItem {
    ViewType getViewType();
}
