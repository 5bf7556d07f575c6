package com.solrolor.www.lib.data.model;

/**
 * Base of the request parameter models. The form converters send the instance fields of a subclass
 * as the form's fields, so this class holds none.
 */
public class SysParams extends SModel {
}
