package com.dallevex.fig.home.noisbn.bean;

/**
 * Empty class with no fields or methods; it carries no data.
 */
public class DismissNoISBNAlert {
}
