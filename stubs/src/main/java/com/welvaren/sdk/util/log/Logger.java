// Stand-in for the host SDK's logger under its other package name: the same logger.
package com.welvaren.sdk.util.log;

public class Logger extends com.welvaren.sdk.tools.log.Logger {
}
