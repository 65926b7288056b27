/*
 * Declares an empty internal class in the nsd package, with no members.
 */
package com.dallevex.fig.discovery.lan.nsd

internal class FigNsdServiceConnector
