/*
 * Names the three parts of an envelope: format, signature and product.
 */
package app.timer;

public enum EnvelopePart { FORMAT, SIGNATURE, PRODUCT }
