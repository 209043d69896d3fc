package com.zentadex.model.customerForm;

import java.io.Serializable;

public class CustomerFormData implements Serializable {
}
