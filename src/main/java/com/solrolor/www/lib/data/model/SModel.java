/*
 * Empty model class; it declares no fields or methods.
 */
package com.solrolor.www.lib.data.model;

public class SModel {
}
