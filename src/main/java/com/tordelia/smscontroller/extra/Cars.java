/*
 * Holds plain data for two kinds of row: a car, with its number, commands and default flag, or an
 * emergency contact with an id, name and phone. DatabaseHelper fills only the fields of the table
 * it reads, so the other kind's strings stay null and their ints stay 0; address is not written by
 * DatabaseHelper.
 */
package com.tordelia.smscontroller.extra;

public class Cars {
    /**
     * Matches the id column; AddCars does not set it, so SQLite assigns it on insert.
     */
    int cars_id;
    String cars_name, phone_number,stop_command,resume_command,address;
    String arm,disarm;
    /**
     * 0 means not default; the adapter shows any other value as default, and the click handler
     * sets 1.
     */
    int default_cars;
    String emergency_name,emergency_phone;
    /**
     * Set only from emergency_table rows and used by UpdateEmergency as the row key; cars_id keys
     * car rows.
     */
    int emergency_id;


    public String getCars_name() {
        return cars_name;
    }

    public void setCars_name(String cars_name) {
        this.cars_name = cars_name;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public String getStop_command() {
        return stop_command;
    }

    public void setStop_command(String stop_command) {
        this.stop_command = stop_command;
    }

    public String getResume_command() {
        return resume_command;
    }

    public void setResume_command(String resume_command) {
        this.resume_command = resume_command;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }


    public String getArm() {
        return arm;
    }

    public void setArm(String arm) {
        this.arm = arm;
    }

    public String getDisarm() {
        return disarm;
    }

    public void setDisarm(String disarm) {
        this.disarm = disarm;
    }

    public int getDefault_cars() {
        return default_cars;
    }

    public void setDefault_cars(int default_cars) {
        this.default_cars = default_cars;
    }

    public int getCars_id() {
        return cars_id;
    }

    public void setCars_id(int cars_id) {
        this.cars_id = cars_id;
    }

    public String getEmergency_name() {
        return emergency_name;
    }

    public void setEmergency_name(String emergency_name) {
        this.emergency_name = emergency_name;
    }

    public String getEmergency_phone() {
        return emergency_phone;
    }

    public void setEmergency_phone(String emergency_phone) {
        this.emergency_phone = emergency_phone;
    }

    public int getEmergency_id() {
        return emergency_id;
    }

    public void setEmergency_id(int emergency_id) {
        this.emergency_id = emergency_id;
    }
}
