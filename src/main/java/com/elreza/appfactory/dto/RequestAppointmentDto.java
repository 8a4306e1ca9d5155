package com.elreza.appfactory.dto;

/** Appointment 请求参数。 */
public class RequestAppointmentDto {
}
