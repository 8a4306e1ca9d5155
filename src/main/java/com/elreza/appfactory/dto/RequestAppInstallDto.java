package com.elreza.appfactory.dto;

/** AppInstall 请求参数。 */
public class RequestAppInstallDto {
}
