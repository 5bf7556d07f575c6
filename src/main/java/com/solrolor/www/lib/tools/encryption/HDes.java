/*
 * Deprecated empty class; HEncryption rejects the DES type instead of using it.
 */
package com.solrolor.www.lib.tools.encryption;

@Deprecated
public class HDes {

}
