package org.jboss.ws.core;

/**
 * Stand-in for the JBossWS Native client's StubExt (not served by any registry): the extra
 * interface every port proxy of the stand-in provider implements. WS-Security is not rebuilt, so
 * the configuration name is only recorded.
 */
public interface StubExt {

    void setConfigName(String configName);
}
