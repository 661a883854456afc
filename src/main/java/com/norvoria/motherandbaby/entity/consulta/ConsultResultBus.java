package com.norvoria.motherandbaby.entity.consulta;

/**
 * Tells the consult screens that the order with this id has changed state.
 */
public class ConsultResultBus {
    private String order_id;

    public ConsultResultBus(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_id() {
        return order_id;
    }
}
