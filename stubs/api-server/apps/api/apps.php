{"apps":[
  {"name":"Fuel Prices","desc":"Today's fuel prices by city","thumb":"http://127.0.0.1:8089/thumbs/blue.png","link":"market://details?id=com.example.fuel_prices"},
  {"name":"Toll Calculator","desc":"Toll charges along a route","thumb":"http://127.0.0.1:8089/thumbs/orange.png","link":"market://details?id=com.example.toll_calculator"}
]}
